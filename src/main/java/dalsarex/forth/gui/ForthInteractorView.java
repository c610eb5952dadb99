package dalsarex.forth.gui;

/**
 * View for the interactive console. Output is only appended through addToOutput.
 */
public interface ForthInteractorView {

    public void addToOutput(String s);
    public String getNewInput();
    public void closeForm();
    public void showError(String err);
    public void setController(ForthInteractorController fic);
    public void requestFocus();

}
