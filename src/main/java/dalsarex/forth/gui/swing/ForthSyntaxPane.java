/*
 * Editor pane that colors Forth line comments, from a backslash to the end of the line, in bold
 * blue, and all other text in plain black. Moving the caret recolors the caret's line, and setText
 * recolors the whole document. Both go through setMarks, which queues a StyleUpdater to do the
 * work later on the event thread.
 */
package dalsarex.forth.gui.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class ForthSyntaxPane extends JEditorPane implements CaretListener {

    private SimpleAttributeSet commentStyle;
    private SimpleAttributeSet contentStyle;

    public ForthSyntaxPane() {
        setEditorKit(new ForthEditorKit());
        commentStyle = new SimpleAttributeSet();
        StyleConstants.setForeground(commentStyle, Color.BLUE);
        StyleConstants.setBold(commentStyle, true);

        contentStyle = new SimpleAttributeSet();
        StyleConstants.setForeground(contentStyle, Color.BLACK);
        StyleConstants.setBold(contentStyle, false);

        addCaretListener(this);
    }

    // Colors the comments in the range later on the event queue, once the document has changed.
    public void setMarks(int offset, int len) {
        SwingUtilities.invokeLater(new StyleUpdater(offset, len));
    }

    // This disables wrapping of EditorPane text
    @Override
    public boolean getScrollableTracksViewportWidth() {
        return false;
    }

    // Never narrower than the parent component
    @Override
    public void setSize(Dimension d) {
        if (d.width < getParent().getSize().width) {
            d.width = getParent().getSize().width;
        }
        super.setSize(d);
    }

// --------------< local worker class >-----------------

    /** Colors the comments in the given range of the document.
      */

    private class StyleUpdater implements Runnable {

        private StyledDocument sDoc;
        private int offset;
        private int len;

        public StyleUpdater(int offset, int len) {
            // The document is taken when the update is queued; offset and length are in its
            // coordinates.
            sDoc = (StyledDocument) ForthSyntaxPane.this.getDocument();
            this.offset = offset;
            this.len = len;
        }

        @Override
        public void run() {
            // if nothing in the ForthSyntaxPane, don't waste time coloring
            if (sDoc.getLength() == 0) {
                 return;
            }

            // prevent all caretUpdates during processing
            ForthSyntaxPane.this.removeCaretListener(
                   ForthSyntaxPane.this);

            try {
                // Resets the whole range to plain first, so text that no longer follows a
                // backslash loses the comment style.
                sDoc.setCharacterAttributes(offset, len, contentStyle, true);

                // create an extended string so the loop can match on last line

                String text = sDoc.getText(offset, len) + "\n";
                char []textA = text.toCharArray();

                boolean inComment = false;
				int commentStart = 0;
                for(int i = 0; i < text.length(); i++) {
					if (textA[i] == '\\') {
						inComment = true;
						commentStart = i;
					}
					else if (textA[i] == '\n' && inComment) {
                        // Example: with offset 0, the line ": sq dup * ; \ square" gets the added
                        // newline at index 21; the backslash is at 13, so 8 characters, "\
                        // square", turn blue.
                        sDoc.setCharacterAttributes(commentStart + offset, i - commentStart, commentStyle, true);
						inComment = false;
					}
                }
            } catch (Exception ex) {
                // Errors, such as a range that no longer fits the document by the time this runs,
                // are printed, and the listener is still re-added below.
                System.out.println("StyleUpdater ERROR: "
                    + ex.getMessage());
            }
            // turn caretListener back on.
            ForthSyntaxPane.this.addCaretListener(
              ForthSyntaxPane.this);
        }
    } // end of StyleUpdater private class

// ---------------< Caret Listener Iface Methods >----------------

    @Override
    public void caretUpdate(CaretEvent e) {
        StyledDocument sDoc =
          (StyledDocument) this.getDocument();
        int cPos = e.getDot();
        int length = sDoc.getLength();
        String text = "";
        try {
            text = sDoc.getText(0, length);
        } catch (BadLocationException ex) {
            ex.printStackTrace();
            return;
        }

        // Example: for the text "ab\ncd" with the caret at 4, the line starts at 3; no newline
        // follows, so the end is the length 5, and setMarks(3, 2) recolors "cd".
        int lineStart = text.substring(0, cPos).lastIndexOf(
                        "\n") + 1;
        int lineEnd = text.indexOf("\n", cPos);
        if (lineEnd < 0) {
            lineEnd = length;
        }
        setMarks(lineStart, lineEnd - lineStart);
    }

    @Override
    public void setText(String t) {
        // With the listener removed, replacing the text and moving the caret to 0 do not queue a
        // one-line recolor; the full-range setMarks below covers everything.
        this.removeCaretListener(this);
        super.setText(t);

        StyledDocument sDoc = (StyledDocument) this.getDocument();
        setMarks(0, sDoc.getLength());
        setCaretPosition(0);

        this.addCaretListener(this);
    }
}
