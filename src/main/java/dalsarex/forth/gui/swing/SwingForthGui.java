/*
 * Builds the IDE main window: a toolbar above a vertical split with the Forth editor on top and
 * the interactive console below, plus File and Forth menus. The constructor first lays out the
 * components through initComponents. It then wraps the editor and console panels in their own
 * controllers and binds one Action object per command to both a menu item and a toolbar button.
 * Every action, the Exit item and the window close button forward to the ForthGuiController held
 * in controller, so setController must run before the user can trigger anything. The dialog
 * helpers let that controller ask for file paths and confirmations, and show errors, without
 * touching Swing itself.
 */
package dalsarex.forth.gui.swing;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import dalsarex.forth.gui.ForthEditorController;
import dalsarex.forth.gui.ForthGuiController;
import dalsarex.forth.gui.ForthGuiView;
import dalsarex.forth.gui.ForthInteractorController;

/**
 * Creo una finestra che contiene il menu, la toolbar e il layout per l'editor e l'interattore
 * Si occupa di collegarlo con i sottomoduli e di catturare gli eventi daall'utente
 */
public class SwingForthGui extends JFrame implements ForthGuiView
{
    /**
     * Set from outside through setController and null until then; any action fired before that
     * throws NullPointerException.
     */
    private ForthGuiController controller;
    private ForthInteractorController interactorController;
    private ForthEditorController editorController;
    
    /** Creates new form SwingForthGui */
    public SwingForthGui() {
        initComponents();
        
        // Must come after initComponents, because the console and editor panels passed here are
        // created there and would still be null before it.
        interactorController=new ForthInteractorController(swingForthInteractor1);
        editorController=new ForthEditorController(swingForthEditor1);
        
        // Asks for the divider at 80% of the split height, giving most of the space to the editor
        // on top.
        jSplitPane1.setDividerLocation(0.8); //Posiziono il divisore
        
        //Aggiungo le azioni al Menu e nella ToolBar
        miNew.setAction( new NewAction() );
        // Setting the action replaces the placeholder "Item" text with the action's name, icon and
        // accelerator. The toolbar button gets the same Action instance, so both controls share
        // its enabled state and its handler.
        toolBar.add(miNew.getAction());
        
        //Aggiungo un separatore alla toolbar utilizzando un addSeparator
        toolBar.addSeparator();
        
        miOpen.setAction(new OpenAction());
        toolBar.add(miOpen.getAction());
        
        miClose.setAction(new CloseAction());
        toolBar.add(miClose.getAction());
        
        miSave.setAction(new SaveAction());
        toolBar.add(miSave.getAction());
        
        miSaveAs.setAction(new SaveAsAction());
        toolBar.add(miSaveAs.getAction());
        
        //Aggiungo un separatore alla toolbar utilizzando un addSeparator
        toolBar.addSeparator();
        
        miCompile.setAction(new CompileAction());
        toolBar.add(miCompile.getAction());
        
        miInteraction.setAction(new SwitchInteractionArea());
        toolBar.add(miInteraction.getAction());
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jSplitPane1 = new javax.swing.JSplitPane();
        swingForthInteractor1 = new dalsarex.forth.gui.swing.SwingForthInteractor();
        swingForthEditor1 = new dalsarex.forth.gui.swing.SwingForthEditor();
        toolBar = new javax.swing.JToolBar();
        jMenuBar1 = new javax.swing.JMenuBar();
        mnuFile = new javax.swing.JMenu();
        miNew = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        miOpen = new javax.swing.JMenuItem();
        miClose = new javax.swing.JMenuItem();
        miSave = new javax.swing.JMenuItem();
        miSaveAs = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        miExit = new javax.swing.JMenuItem();
        mnuForth = new javax.swing.JMenu();
        miCompile = new javax.swing.JMenuItem();
        miInteraction = new javax.swing.JMenuItem();
        
        // Swing ignores the close button and routes it to controller.exit() through the listener
        // below, so the controller alone decides whether and how the program quits.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        
        // In a vertical split the "left" component is drawn on top and the "right" one below, so
        // the editor sits above the console.
        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setRightComponent(swingForthInteractor1);
        jSplitPane1.setLeftComponent(swingForthEditor1);
        
        mnuFile.setText("File");
        // Placeholder text, overwritten when the constructor assigns NewAction to this item.
        miNew.setText("Item");
        mnuFile.add(miNew);
        
        mnuFile.add(jSeparator2);
        
        mnuFile.add(miOpen);
        
        miClose.setText("Item");
        mnuFile.add(miClose);
        
        mnuFile.add(miSave);
        
        mnuFile.add(miSaveAs);
        
        mnuFile.add(jSeparator1);
        
        // The icon is loaded from the classpath; if the resource is missing, getResource yields
        // null and building the ImageIcon fails, so the window is never constructed.
        miExit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/dalsarex/forth/gui/swing/res/Stop24.gif")));
        miExit.setText("Exit");
        // Exit uses a plain listener rather than an Action, so it has no toolbar button and no
        // accelerator.
        miExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miExitActionPerformed(evt);
            }
        });
        
        mnuFile.add(miExit);
        
        jMenuBar1.add(mnuFile);
        
        mnuForth.setText("Forth");
        miCompile.setText("Item");
        mnuForth.add(miCompile);
        
        miInteraction.setText("Item");
        mnuForth.add(miInteraction);
        
        jMenuBar1.add(mnuForth);
        
        setJMenuBar(jMenuBar1);
        
        // The toolbar and the split pane both stretch horizontally. Vertically the toolbar is
        // fixed at 32 pixels, and the split pane takes all the remaining height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 551, Short.MAX_VALUE)
            .addComponent(jSplitPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 551, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE))
        );
        // Sizes the frame from the preferred sizes given in the layout groups above.
        pack();
    }//GEN-END:initComponents
    
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Same path as the Exit menu item, so both ways of leaving behave identically.
        controller.exit();
    }//GEN-LAST:event_formWindowClosing
    
    private void miExitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miExitActionPerformed
        controller.exit();
    }//GEN-LAST:event_miExitActionPerformed
    
    
    /**
     * Restituisce il controller collegato a questa vista
     */
    public ForthGuiController getController()
    {
        return controller;
    }
    
    /**
     * Regolo il controller collegato con questa vista
     */
    public void setController(ForthGuiController controller)
    {
        this.controller=controller;
    }
    
    public ForthInteractorController getInteractorController()
    {
        // The console controller created in the constructor; this class never replaces it.
        return interactorController;
    }


    private class NewAction extends AbstractAction
    {
        public NewAction()
        {
            // The name and icon become the text and icon of both the menu item and the toolbar
            // button. The control N accelerator is attached to the menu item and fires it from
            // anywhere in the window.
            super("New",new ImageIcon(SwingForthGui.class.getResource("/dalsarex/forth/gui/swing/res/New24.gif")));
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control N"));
        }
        
        public void actionPerformed(ActionEvent e)
        {
            controller.newAction();
        }
    }
    
    private class OpenAction extends AbstractAction
    {
        public OpenAction()
        {
            super("Open",new ImageIcon(SwingForthGui.class.getResource("/dalsarex/forth/gui/swing/res/Open24.gif")));
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control O"));
        }

        public void actionPerformed(ActionEvent e)
        {
            controller.open();
        }
    }
    
    private class CloseAction extends AbstractAction
    {
        public CloseAction()
        {
            // No accelerator is set, so Close is reachable only from the menu or the toolbar.
            super("Close",new ImageIcon(SwingForthGui.class.getResource("/dalsarex/forth/gui/swing/res/Close24.gif")));
        }

        public void actionPerformed(ActionEvent e)
        {
            controller.close();
        }
    }
    
    private class CompileAction extends AbstractAction
    {
        public CompileAction()
        {
            super("Compile",new ImageIcon(SwingForthGui.class.getResource("/dalsarex/forth/gui/swing/res/Play24.gif")));
            // Through the menu item, F5 triggers compile from anywhere in the window.
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("F5"));
        }

        public void actionPerformed(ActionEvent e)
        {
            controller.compile();
        }
    }
    
    private class SaveAction extends AbstractAction
    {
        public SaveAction()
        {
            super("Save",new ImageIcon(SwingForthGui.class.getResource("/dalsarex/forth/gui/swing/res/Save24.gif")));
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control S"));
        }

        public void actionPerformed(ActionEvent e)
        {
            controller.save();
        }
    }
    
    private class SaveAsAction extends AbstractAction
    {
        public SaveAsAction()
        {
            // Like Close, this action has no accelerator.
            super("Save As",new ImageIcon(SwingForthGui.class.getResource("/dalsarex/forth/gui/swing/res/SaveAs24.gif")));
        }

        public void actionPerformed(ActionEvent e)
        {
            controller.saveAs();
        }
    }


    private class SwitchInteractionArea extends AbstractAction
    {
        public SwitchInteractionArea()
        {
            super("Change Interaction Area",new ImageIcon(SwingForthGui.class.getResource("/dalsarex/forth/gui/swing/res/History24.gif")));
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("F9"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // F9 and this button only forward to switchFocus; this class does not move any focus
            // itself.
            controller.switchFocus();
        }
        
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JMenuItem miClose;
    private javax.swing.JMenuItem miCompile;
    private javax.swing.JMenuItem miExit;
    private javax.swing.JMenuItem miInteraction;
    private javax.swing.JMenuItem miNew;
    private javax.swing.JMenuItem miOpen;
    private javax.swing.JMenuItem miSave;
    private javax.swing.JMenuItem miSaveAs;
    private javax.swing.JMenu mnuFile;
    private javax.swing.JMenu mnuForth;
    private dalsarex.forth.gui.swing.SwingForthEditor swingForthEditor1;
    private dalsarex.forth.gui.swing.SwingForthInteractor swingForthInteractor1;
    private javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables

    public ForthEditorController getEditorController()
    {
        // The editor controller built in the constructor around swingForthEditor1.
        return editorController;
    }

    public String showOpenFileDialog()
    {
        // A new chooser is made on each call, so it does not remember the folder used last time.
        JFileChooser jfc=new JFileChooser();
        
        // Returns the absolute path when the user approves. Cancel or closing the dialog gives
        // null, which callers must treat as no file chosen.
        if( jfc.showOpenDialog(this)==JFileChooser.APPROVE_OPTION ) 
            return jfc.getSelectedFile().getAbsolutePath();
        else
            return null;
    }

    public String showSaveFileDialog(String defaultFileName)
    {
        // The same string is used as the starting directory path and as the preselected file. It
        // must not be null, because new File(null) throws NullPointerException.
        JFileChooser jfc=new JFileChooser(defaultFileName);
        jfc.setSelectedFile(new File(defaultFileName));
        
        // As with opening: the absolute path when approved, null when cancelled or closed.
        if( jfc.showSaveDialog(this)==JFileChooser.APPROVE_OPTION ) 
            return jfc.getSelectedFile().getAbsolutePath();
        else
            return null;
    }

    public boolean showConfirmDialog(String msg)
    {
        // Yes gives true. No, or closing the dialog with CLOSED_OPTION, gives false, so dismissing
        // the dialog counts as a refusal.
        return JOptionPane.showConfirmDialog(this,msg,"LeoForth",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE)==JOptionPane.YES_OPTION;
    }

    public void showErrorMessage(String msg)
    {
        // A modal dialog with the same title as the confirmations; it blocks until the user
        // dismisses it.
        JOptionPane.showMessageDialog(this,msg,"LeoForth",JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Starts the IDE: builds the window and its controller on the event thread, then shows it.
     */
    public static void main(String[] args)
    {
        // Swing components must be built on the event dispatch thread, hence invokeLater.
        java.awt.EventQueue.invokeLater(() -> {
            SwingForthGui gui=new SwingForthGui();
            // Created before setVisible, so the controller has been constructed with this frame
            // before the user can click anything; this method does not store the new object.
            new ForthGuiController(gui);
            gui.setVisible(true);
        });
    }
}
