/*
 * Supplies the fixed list of five intro pages. Each page pairs a drawable with a headline string
 * resource and an optional sub-line resource.
 */
package com.zaltalia.data;

import com.zaltalia.R;
import com.zaltalia.intro.IntroDataSource;
import com.zaltalia.domain.intro.model.IntroScreen;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class IntroScreenSource implements IntroDataSource {
  @Inject
  public IntroScreenSource() {
  }

  @Override
  public ArrayList<IntroScreen> getScreens() {
    ArrayList<IntroScreen> screens = new ArrayList<>();
    screens.add(new IntroScreen(R.drawable.intro_screen_1, R.string.intro_screen_1_headline, (Integer)null));
    screens.add(new IntroScreen(R.drawable.intro_screen_2, R.string.intro_screen_2_headline, Integer.valueOf(R.string.intro_screen_2_sub_line)));
    screens.add(new IntroScreen(R.drawable.intro_screen_3, R.string.intro_screen_3_headline, Integer.valueOf(R.string.intro_screen_3_sub_line)));
    screens.add(new IntroScreen(R.drawable.intro_screen_4, R.string.intro_screen_4_headline, Integer.valueOf(R.string.intro_screen_4_sub_line)));
    screens.add(new IntroScreen(R.drawable.intro_screen_5, R.string.intro_screen_5_headline, Integer.valueOf(R.string.intro_screen_5_sub_line)));
    return screens;
  }
}
