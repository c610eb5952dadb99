/*
 * Services the main controller needs from the window: access to both sub-controllers, open, save
 * and confirm dialogs, error display and the title.
 */
package dalsarex.forth.gui;

public interface ForthGuiView {
    public ForthInteractorController getInteractorController();
    public ForthEditorController getEditorController();
    public void setController(ForthGuiController fgc);
    public String showOpenFileDialog();
    public String showSaveFileDialog(String defaultName);
    public boolean showConfirmDialog(String msg);
    public void showErrorMessage(String msg);
    public void setTitle(String title);
}
