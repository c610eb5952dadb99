/*
 * Swing implementation of the editor view: a tabbed pane whose tabs each hold a ForthSyntaxPane
 * and the file it belongs to. Every tab's document reports inserts and removals to the controller,
 * which marks the tab changed. The methods that look up the selected index do nothing, or return
 * null or an empty title, when no tab is selected.
 */
package dalsarex.forth.gui.swing;

import java.io.File;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import dalsarex.forth.gui.ForthEditorController;
import dalsarex.forth.gui.ForthEditorView;

public class SwingForthEditor
        extends JPanel
        implements ForthEditorView, DocumentListener {

	private class InternalTab extends JScrollPane {
		ForthSyntaxPane sp = new ForthSyntaxPane();
        private File file;

		public InternalTab() {
			super();
			setViewportView(sp);
			// Edits in any tab reach the controller through this listener, so the controller must
			// be set before any text changes.
			sp.getDocument().addDocumentListener(SwingForthEditor.this);
		}

		public ForthSyntaxPane getSyntaxPane() {
			return sp;
		}

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    private ForthEditorController controller;
    private JTabbedPane tabbedPane;

    public SwingForthEditor() {
        super();
        initComponents();
    }

    public ForthEditorController getController() {
        return controller;
    }

    @Override
    public void setController(ForthEditorController controller) {
        this.controller = controller;
    }

    @Override
    public String getText() {
        return getSyntaxPane().getText();
    }

    @Override
    public void showErrorMessage(String msg) {
        JOptionPane.showMessageDialog(this, msg, "Error",
                JOptionPane.ERROR_MESSAGE);
    }

    @Override
    public void setText(String s) {
        getSyntaxPane().setText(s);
    }

    @Override
    public void requestFocus() {
        getSyntaxPane().requestFocus();
    }

    public ForthSyntaxPane getSyntaxPane() {
		InternalTab it = (InternalTab)tabbedPane.getSelectedComponent();
		// Returns null when no tab is selected, so the text and focus methods above rely on a tab
		// existing.
		if (it == null)
			return null;
		
		return it.getSyntaxPane();
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The tabbed pane fills the panel, with a preferred size of 525 by 515, and grows up to
        // Short.MAX_VALUE.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 525, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 515, Short.MAX_VALUE));
    }

    @Override
    public void setCurrentTabTitle(String s) {
        // An index of -1 means no tab is selected.
        int idx = tabbedPane.getSelectedIndex();
        if (idx != -1) {
            tabbedPane.setTitleAt(idx, s);
        }
    }

    @Override
    public void setCurrentTabFile(File f) {
        int idx = tabbedPane.getSelectedIndex();
        if (idx != -1) {
            InternalTab it = (InternalTab)tabbedPane.getComponentAt(idx);
            it.setFile(f);
        }
    }
    
    @Override
    public File getCurrentTabFile() {
        int idx = tabbedPane.getSelectedIndex();
        if (idx != -1) {
            InternalTab it = (InternalTab)tabbedPane.getComponentAt(idx);
            return it.getFile();
        }

        return null;
    }

    @Override
    public void createNewTab() {
        InternalTab sp = new InternalTab();
        tabbedPane.addTab("", sp);
        // Selecting the new tab makes later current-tab calls, such as the controller's title set,
        // apply to it.
        tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
    }

    @Override
    public void deleteActiveTab() {
        int idx = tabbedPane.getSelectedIndex();
        if (idx != -1)
            tabbedPane.remove(idx);
    }

    @Override
    public String getCurrentTabTitle() {
        int idx = tabbedPane.getSelectedIndex();
        if (idx != -1) {
            return tabbedPane.getTitleAt(idx);
        } else {
            return "";
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        controller.signalChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        controller.signalChanged();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
    }

    @Override
    public Iterable<String> getTabTitles() {
        // Copies the titles in tab order at call time.
        Vector<String> v = new Vector<String>();
        for(int i = 0; i < tabbedPane.getTabCount(); i++) {
            v.addElement(tabbedPane.getTitleAt(i));
        }
        return v;
    }
}
