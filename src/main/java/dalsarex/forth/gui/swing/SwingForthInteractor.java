/*
 * Wraps a SwingInteractor console in a panel that acts as the interactor view. Output and errors
 * are appended to the console transcript. Pressing Enter in the console goes to the attached
 * ForthInteractorController, which can then read the typed line with getNewInput. The controller
 * must be set before the first Enter, or the listener throws NullPointerException.
 */
package dalsarex.forth.gui.swing;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import dalsarex.forth.gui.ForthInteractorController;
import dalsarex.forth.gui.ForthInteractorView;

/**
 * Swing UI specializzata per interagire con la console dell'interprete
 */
public class SwingForthInteractor extends JPanel implements ForthInteractorView
{
    private int currentLength;
    
    private ForthInteractorController controller;

    private SwingInteractor interactor;

    
    /** Creates new form ForthInteractor */
    public SwingForthInteractor() {
        initComponents();
                
        currentLength=0;
        // Registered once at construction; Enter in the input field reaches
        // controller.enterPressed() only through this listener.
        interactor.addInteractorListener(new InteractorListener()
        {
            public void enterPressed()
            {
                controller.enterPressed();
            }
        } );
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        interactor = new dalsarex.forth.gui.swing.SwingInteractor();
        
        // Neither this panel nor the console takes focus itself; requestFocus below passes focus
        // on to the console's input field.
        setFocusable(false);
        setPreferredSize(new java.awt.Dimension(500, 300));
        interactor.setFocusable(false);
        interactor.setPreferredSize(new java.awt.Dimension(0, 0));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(interactor, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(interactor, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }//GEN-END:initComponents
    
    public void addToOutput(String output)
    {
        interactor.appendNewOutput(output);
    }
    
    /**
     * Osservo la TextField per vedere se ho qualche entrata utente da leggere
     */
    public String getNewInput()
    {
        // This call also clears the field and echoes the text into the transcript, so a second
        // call with no new typing returns an empty string.
        return interactor.getNewInput();
    }
    
    
    
    /**
     * Restituisce il controller collegato a questa vista
     */
    public ForthInteractorController getController()
    {
        return controller;
    }
    
    /**
     * Regolo il controller collegato con questa vista
     */
    public void setController(ForthInteractorController controller)
    {
        this.controller=controller;
    }


    public void closeForm()
    {
        // Only hides the panel; the controller and the Enter listener stay attached.
        setVisible(false);
    }

    public void showError(String msg) {
        interactor.appendNewError(msg);
    }

    public void requestFocus() {
        interactor.requestFocus();
    }
}
