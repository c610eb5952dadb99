/*
 * Ties the editor tabs to files on disk through a ForthEditorView, reading and writing whole files
 * and tracking unsaved edits in the tab title. A title ending in "*" means changed: signalChanged
 * adds the marker, and a successful load or save sets the bare file name, clearing it.
 */
package dalsarex.forth.gui;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ForthEditorController {

    private ForthEditorView view;
    private static final String NONAME_TITLE = "<noname>";

    public ForthEditorController(ForthEditorView fev) {
        fev.setController(this);
        view = fev;
        view.createNewTab();
        view.setCurrentTabTitle(NONAME_TITLE);
    }

    public void newFile() {
        view.createNewTab();
        view.setCurrentTabTitle(NONAME_TITLE);
    }

    public void loadFile(File f) {
        StringBuffer sb = new StringBuffer();
        try (FileReader fr = new FileReader(f)) {
            char []buffer = new char[1024];
            int read;
            while((read = fr.read(buffer)) > 0) {
                sb.append(buffer, 0, read);
            }

            // An untouched tab, with no file and no text, is reused for the loaded file; any other
            // tab is kept and a new one is opened.
            if (view.getCurrentTabFile() != null || view.getText().length() > 0) {
                view.createNewTab();
            }
            view.setText(sb.toString());
            // Set after the text, because replacing the text fires document edits that append "
            // *"; the file-name title then removes the marker.
            view.setCurrentTabTitle(f.getName());
            view.setCurrentTabFile(f);
        } catch(IOException ioe) {
            view.showErrorMessage(ioe.toString());
            ioe.printStackTrace();
        }
    }

    public void saveFile() {
        if (view.getCurrentTabFile() != null) {
            saveFile(view.getCurrentTabFile());
        }
    }

    public void saveFile(File f) {
        // Closed before the title resets, so a failed flush keeps the " *"; on errors the try
        // closes it.
        try (FileWriter fw = new FileWriter(f)) {
            fw.write(view.getText());
            fw.close();

            view.setCurrentTabTitle(f.getName());
            view.setCurrentTabFile(f);
        } catch(IOException ioe) {
            view.showErrorMessage(ioe.toString());
            ioe.printStackTrace();
        }
    }

    public void closeFile() {
        view.deleteActiveTab();
    }

    public void signalChanged() {
        // Adds the marker only once, so "a.fs" becomes "a.fs *" and stays that way on further
        // edits.
        if (!view.getCurrentTabTitle().endsWith("*")) {
            view.setCurrentTabTitle(view.getCurrentTabTitle() + " *");
        }
    }

    public boolean isChanged() {
        // Looks at every tab, not only the active one.
        for(String s : view.getTabTitles()) {
            if (s != null && s.endsWith("*")) {
                return true;
            }
        }
        return false;
    }

    public String getContents() {
        return view.getText();
    }

    public void requestFocus() {
        view.requestFocus();
    }

    public File getActiveFile() {
        return view.getCurrentTabFile();
    }
}
