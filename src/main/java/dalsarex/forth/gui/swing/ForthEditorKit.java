package dalsarex.forth.gui.swing;

import javax.swing.text.StyledEditorKit;

/**
 * Editor kit of ForthSyntaxPane: its documents are StyledDocuments, as the pane's casts expect.
 */
public class ForthEditorKit extends StyledEditorKit {
}
