/*
 * Supplies the intro screens as one ArrayList.
 */
package com.zaltalia.intro;

import com.zaltalia.domain.intro.model.IntroScreen;

import java.util.ArrayList;

public interface IntroDataSource {

  ArrayList<IntroScreen> getScreens();

}
