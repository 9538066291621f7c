/*
 * Builds one radio button per EnvironmentConfig.Environment value and checks the one currently
 * stored. It also fills the two custom URL fields from the config. On save it writes the checked
 * environment and the trimmed URLs back, then closes. Each button carries its enum value as its
 * tag, which is how the save handler maps the checked button back to an environment.
 */
package com.zaltalia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.di.EnvironmentConfig;

import javax.inject.Inject;

/**
 * The drawer's hidden debug screen: switches the server environment (EnvironmentConfig) between
 * PROD, STAGE, QA and CUSTOM with its API and web URLs. Requests and web links made after saving
 * go to the chosen server.
 */
public class DebugActivity extends LocalizedActivity {

    @Inject
    public EnvironmentConfig environmentConfig;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DebugActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        RadioGroup environments = findViewById(R.id.debug_environment);
        EditText customUrl = findViewById(R.id.debug_custom_url);
        EditText customWebUrl = findViewById(R.id.debug_custom_web_url);

        // Buttons come from values(), so a new Environment constant appears here with no layout
        // change; only the button whose value equals the stored environment is checked.
        EnvironmentConfig.Environment current = environmentConfig.getEnvironment();
        for (EnvironmentConfig.Environment environment : EnvironmentConfig.Environment.values()) {
            RadioButton button = new RadioButton(this);
            button.setText(environment.name());
            button.setTag(environment);
            environments.addView(button);
            button.setChecked(environment == current);
        }
        customUrl.setText(environmentConfig.getCustomUrl());
        customWebUrl.setText(environmentConfig.getCustomWebUrl());

        findViewById(R.id.debug_save).setOnClickListener(v -> {
            // The checked button is found by the group's checked id, and its tag is cast back to
            // the Environment that was set on it when the buttons were built.
            RadioButton checked = environments.findViewById(environments.getCheckedRadioButtonId());
            environmentConfig.setEnvironment((EnvironmentConfig.Environment) checked.getTag());
            // Both URLs are saved whichever environment is chosen; trim() drops leading and
            // trailing spaces, and an empty field is stored as an empty string.
            environmentConfig.setCustomUrl(customUrl.getText().toString().trim());
            environmentConfig.setCustomWebUrl(customWebUrl.getText().toString().trim());
            // finish() runs only after all three setters, so the screen closes with the new config
            // already written.
            finish();
        });
    }
}
