/*
 * Operations the editor controller needs from a tabbed text editor; the "current tab" methods act
 * on the selected tab, and tab titles double as the changed marker.
 */
package dalsarex.forth.gui;

import java.io.File;

public interface ForthEditorView {

    public void setController(ForthEditorController fec);
    public void setText(String text);
    public String getText();
    public void showErrorMessage(String msg);
    public void requestFocus();
    public void createNewTab();
    public void deleteActiveTab();
    public String getCurrentTabTitle();
    public void setCurrentTabTitle(String title);
    public File getCurrentTabFile();
    public void setCurrentTabFile(File f);
    public Iterable<String> getTabTitles();

}
