/*
 * A console widget: a read-only styled transcript above a one-line input field, with a button that
 * clears the transcript. Text is always appended at the end of the document in one of three named
 * styles: input in bold dark green, output in black and errors in red. Pressing Enter in the field
 * notifies every registered InteractorListener in registration order. A listener may then pull the
 * line with getNewInput, which clears the field and echoes the line into the transcript.
 */
package dalsarex.forth.gui.swing;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Interattore grafico che mostra l'output e permette l'input
 */
public class SwingInteractor extends JPanel 
{
    /**
     * Notified by signalEnterPressed. Duplicates are allowed, so adding the same listener twice
     * makes it fire twice for each Enter.
     */
    private Vector<InteractorListener> listeners;

    private Style inputStyle,outputStyle,errorStyle;

    private StyledDocument document;

    private static final int OLD_INPUT_SIZE=5;
    
    public SwingInteractor()
    {
        initComponents();
        
        listeners=new Vector<InteractorListener>();

        document=taInteraction.getStyledDocument();
        
        // The styles are registered on the document under these names, and the append methods look
        // them up again by name with getStyle. Renaming a style on only one side breaks that
        // lookup.
        inputStyle=document.addStyle("inputStyle", null);
        outputStyle=document.addStyle("outputStyle", null);
        errorStyle=document.addStyle("errorStyle", null);

        inputStyle.addAttribute(StyleConstants.Foreground, new Color(0,100,0));
        inputStyle.addAttribute(StyleConstants.Bold,true);

        outputStyle.addAttribute(StyleConstants.Foreground, Color.black);

        errorStyle.addAttribute(StyleConstants.Foreground, Color.red);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        taInteraction = new javax.swing.JTextPane();
        tfInput = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        btClear = new javax.swing.JButton();

        jScrollPane1.setFocusable(false);
        taInteraction.setBackground(new java.awt.Color(255, 255, 204));
        // The transcript is neither editable nor focusable, so it changes only through the methods
        // below and the user can type only in tfInput.
        taInteraction.setEditable(false);
        taInteraction.setFont(new java.awt.Font("Courier New", 0, 14));
        taInteraction.setFocusable(false);
        jScrollPane1.setViewportView(taInteraction);

        tfInput.setBackground(new java.awt.Color(200, 250, 200));
        tfInput.setFont(new java.awt.Font("Courier New", 0, 14));
        // A JTextField fires its action event when Enter is pressed, and that is the only route to
        // signalEnterPressed.
        tfInput.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfInputActionPerformed(evt);
            }
        });

        jLabel1.setText("Forth>");
        jLabel1.setFocusable(false);

        btClear.setIcon(new javax.swing.ImageIcon(getClass().getResource("/dalsarex/forth/gui/swing/res/Delete24.gif")));
        btClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btClearActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfInput, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btClear))
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(tfInput, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE))
                    .addComponent(btClear)))
        );
    }
    // </editor-fold>//GEN-END:initComponents

    private void btClearActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btClearActionPerformed

        try
        {
            // Deletes the whole transcript but leaves the input field as it is, and listeners are
            // not told. Any failure is only printed.
            document.remove(0, document.getLength());
        }
        catch (BadLocationException ex)
        {
            ex.printStackTrace();
        }

    }//GEN-LAST:event_btClearActionPerformed

    private void tfInputActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfInputActionPerformed
        signalEnterPressed();
    }//GEN-LAST:event_tfInputActionPerformed

    public String getNewInput()
    {
        //Estraggo la riga di comando...
        
        String txt=tfInput.getText();
        // Clearing the field here means each typed line is handed out only once.
        tfInput.setText("");

        try
        {
            // The echo adds no line break of its own. For example, typing 2 3 + appends exactly "2
            // 3 +" in bold green, so the next output continues on the same line unless it starts
            // with a newline.
            document.insertString(document.getLength(), txt, document.getStyle("inputStyle"));
        }
        catch (BadLocationException ex)
        {
            ex.printStackTrace();
        }

        return txt;
    }
    
    
    public void appendNewOutput(String str)
    {
        try
        {
            // getLength() is always a valid insertion offset, so BadLocationException is not
            // expected here. The string goes in as given, so callers must supply their own
            // newlines.
            document.insertString(document.getLength(), str, document.getStyle("outputStyle"));
        }
        catch (BadLocationException ex)
        {
            ex.printStackTrace();
        }
    }

    public void appendNewError(String str)
    {
        try
        {
            // Works like appendNewOutput but in red; the text goes straight after whatever is
            // already there, including a pending echo.
            document.insertString(document.getLength(), str, document.getStyle("errorStyle"));
        }
        catch (BadLocationException ex)
        {
            ex.printStackTrace();
        }
    }

    

    
    
    public void addInteractorListener(InteractorListener il)
    {
        listeners.addElement(il);
    }
    
    public void removeInteractorListener(InteractorListener il)
    {
        listeners.removeElement(il);
    }

    private void signalEnterPressed()
    {
        // Runs on the event thread that delivered the Enter, calling listeners in registration
        // order; if one throws, the listeners after it are not called.
        for( InteractorListener il : listeners )
            il.enterPressed();
    }
    
    @Override
    public void requestFocus()
    {
        // Sends focus requests for the whole console to the input field, because the transcript
        // cannot take focus.
        tfInput.requestFocus();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btClear;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextPane taInteraction;
    private javax.swing.JTextField tfInput;
    // End of variables declaration//GEN-END:variables
}
