/*
 * Handles the main window's actions by delegating to the editor and interactor controllers, which
 * it reaches through a ForthGuiView. Exit and close ask for confirmation when any editor tab has
 * unsaved changes. Save falls back to saveAs for a tab with no file, and compile sends the whole
 * editor text to the Forth interpreter.
 */
package dalsarex.forth.gui;

import java.io.File;

public class ForthGuiController {

    private ForthGuiView view;
    /**
     * Alternates between 1 and -1: 1 means the next switch focuses the editor, and -1 means it
     * focuses the interactor.
     */
    private int nextFocus = 1;

    public ForthGuiController(ForthGuiView fgv) {
        fgv.setController(this);
        view = fgv;
        view.setTitle("LeoForth");
    }

    public void exit() {
        if (view.getEditorController().isChanged()) {
            if (!view.showConfirmDialog("There are unsaved informations. Do you want to lose changes?"))
                return;
        }

        System.exit(0);
    }

    public void save() {
        if (view.getEditorController().getActiveFile() != null) {
            view.getEditorController().saveFile();
        } else {
            saveAs();
        }
    }

    public void saveAs() {
        // Offers the current file's path as the default, or an empty name for a tab with no file.
        String defaultName = view.getEditorController().getActiveFile() != null ?
            view.getEditorController().getActiveFile().toString() :
            "";
        String fileName = view.showSaveFileDialog(defaultName);
        // A null or empty name aborts without saving.
        if (fileName == null || fileName.length() == 0)
            return;

        File f = new File(fileName);
        view.getEditorController().saveFile(f);
    }

    public void open() {
        String fileName = view.showOpenFileDialog();
        if (fileName == null || fileName.length() == 0)
            return;

        File f = new File(fileName);
        view.getEditorController().loadFile(f);
    }

    public void newAction() {
        view.getEditorController().newFile();
    }

    public void close() {
        // Checks every tab, so the prompt can appear for edits in a tab other than the one being
        // closed.
        if (view.getEditorController().isChanged()) {
            if (!view.showConfirmDialog("There are unsaved informations. Do you want to lose changes?"))
                return;
        }

        view.getEditorController().closeFile();
    }

    public void compile() {
        view.getInteractorController().executeForthCode(view.getEditorController().getContents());
    }

    public void switchFocus() {
        if (nextFocus == 1) {
            view.getEditorController().requestFocus();
        } else {
            view.getInteractorController().requestFocus();
        }

        nextFocus = -nextFocus;
    }

}
