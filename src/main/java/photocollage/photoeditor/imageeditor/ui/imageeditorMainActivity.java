package photocollage.photoeditor.imageeditor.ui;

import app.editor.puzzle.sticker.ClickTracker;

/**
 * The main activity that the code starts by name ({@code <package>.ui.<last segment>MainActivity}):
 * the home screen, which the launcher (the startup screen) starts.
 */
public class imageeditorMainActivity extends ClickTracker {
}
