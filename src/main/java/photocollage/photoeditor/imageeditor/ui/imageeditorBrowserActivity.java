package photocollage.photoeditor.imageeditor.ui;

import app.editor.puzzle.sticker.text.web.DrawableGroup;

/**
 * The browser activity that the code starts by name ({@code <package>.ui.<last segment>BrowserActivity}):
 * the in-app browser.
 */
public class imageeditorBrowserActivity extends DrawableGroup {
}
