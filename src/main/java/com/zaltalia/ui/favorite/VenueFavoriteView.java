package com.zaltalia.ui.favorite;

/**
 * View interface for the venue favorite screen.
 */
public interface VenueFavoriteView
{
	/**
	 * Method that control the visualization when a new state has to be rendered.
	 *
	 * @param viewState The new state to render.
	 */
	void render(VenueFavoriteViewState viewState);

	/**
	 * Method that returns the current view state that is being rendered.
	 *
	 * @return A view state, consistent with the one being rendered at the moment
	 * this method is called.
	 */
	VenueFavoriteViewState getViewState();

	/**
	 * Method to show a message.
	 *
	 * @param strRid String resource id of the message
	 */
	void showMessage(int strRid);
}
