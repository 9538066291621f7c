package co.ralverio.android.sdk.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import co.ralverio.android.sdk.LokaliseResources;

/**
 * A context whose resources give the translated text of a string resource where there is a
 * translation, and the app's own text otherwise.
 */
public class LokaliseContextWrapper extends ContextWrapper {
    private Resources resources;

    private LokaliseContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context context) {
        return new LokaliseContextWrapper(context);
    }

    @Override
    public Resources getResources() {
        if (resources == null) {
            resources = new TranslatedResources(getBaseContext());
        }

        return resources;
    }

    private static class TranslatedResources extends Resources {
        private final LokaliseResources translations;

        TranslatedResources(Context base) {
            // shares the base's implementation and class loader, through which drawables are inflated
            super(base.getClassLoader());
            setImpl(base.getResources().getImpl());
            this.translations = new LokaliseResources(base);
        }

        // getString(int) and getString(int, Object...) come here too.
        @Override
        public CharSequence getText(int id) throws NotFoundException {
            try {
                return translations.getString(id);
            } catch (NotFoundException e) {
                return super.getText(id);
            }
        }

        @Override
        public CharSequence getText(int id, CharSequence def) {
            try {
                return translations.getString(id);
            } catch (NotFoundException e) {
                return super.getText(id, def);
            }
        }
    }
}
