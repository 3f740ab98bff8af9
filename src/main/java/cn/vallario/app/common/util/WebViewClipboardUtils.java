/*
 * Stops page script in a WebView from reading the clipboard by running a JavaScript snippet in the
 * loaded document. The snippet makes the clipboard read methods reject with NotAllowedError and
 * makes the 'paste' command of document.execCommand return false.
 */
package cn.vallario.app.common.util;

import android.webkit.WebView;

/**
 * WebView 粘贴板读取管理。
 */
public class WebViewClipboardUtils {

    private WebViewClipboardUtils() {
    }

    /**
     * Each override sits in its own try/catch, so if one throws the other still runs. The
     * non-writable, non-configurable properties stop page script from putting readText or read
     * back. bind keeps document as the receiver for commands other than 'paste'.
     */
    private static final String DISABLE_CLIPBOARD_READ_JS =
            "(function() {"
                    + "  try {"
                    + "    if (navigator.clipboard) {"
                    + "      var deny = function() { return Promise.reject(new DOMException('Reading clipboard is not allowed', 'NotAllowedError')); };"
                    + "      Object.defineProperty(navigator.clipboard, 'readText', {value: deny, writable: false, configurable: false});"
                    + "      Object.defineProperty(navigator.clipboard, 'read', {value: deny, writable: false, configurable: false});"
                    + "    }"
                    + "  } catch (e) {"
                    + "  }"
                    + "  try {"
                    + "    var originExecCommand = document.execCommand.bind(document);"
                    + "    document.execCommand = function(command, showUI, value) {"
                    + "      if (command === 'paste') {"
                    + "        return false;"
                    + "      }"
                    + "      return originExecCommand(command, showUI, value);"
                    + "    };"
                    + "  } catch (e) {"
                    + "  }"
                    + "})();";

    public static void disableClipboardRead(WebView webView) {
        // A null view is ignored without error.
        if (webView == null) {
            return;
        }
        // A null callback discards the script's result.
        webView.evaluateJavascript(DISABLE_CLIPBOARD_READ_JS, null);
    }
}
