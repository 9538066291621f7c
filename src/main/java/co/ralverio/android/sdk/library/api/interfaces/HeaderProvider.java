package co.ralverio.android.sdk.library.api.interfaces;

import java.util.Map;

/**
 * Gives the headers added to every request; asked again for each request.
 */
public interface HeaderProvider {
    Map<String, String> getHeaders();
}
