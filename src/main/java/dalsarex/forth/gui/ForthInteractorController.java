/*
 * Runs Forth text through a LeoForth interpreter over a boot VM and shows the result in a
 * ForthInteractorView. Each call feeds the text to the VM as its input stream and runs it. Any
 * output is wrapped between a leading space and a trailing " ok" line, and the VM's output reaches
 * the view through the inner stream.
 */
package dalsarex.forth.gui;

import java.io.StringReader;

import dalsarex.forth.LeoForth;
import dalsarex.forth.boot.BootVmStatus;
import dalsarex.forth.vm.ForthOutputStream;
import dalsarex.forth.vm.ReaderAdaptor;
import dalsarex.forth.vm.VmStatus;

public class ForthInteractorController {

    private VmStatus vm;
    private LeoForth lf;
    private ForthInteractorView view;

    public ForthInteractorController(ForthInteractorView _view) {
        vm = new BootVmStatus();
        lf = new LeoForth(vm);
        vm.setForthOutputStream(new InternalOutputStream());
        
        view = _view;
        view.setController(this);
    }

    public void enterPressed() {
        // Input that is blank after trimming is ignored.
        String txt = view.getNewInput().trim();
        if (txt.length() == 0)
            return;

        executeForthCode(txt);
    }

    public void executeForthCode(String txt) {
        StringReader sr = new StringReader(txt);
        vm.setInputStream(new ReaderAdaptor(sr));

        // The " ok\n" after the run is written even when the run throws; the error is shown
        // separately.
        view.addToOutput(" ");
        try {
            lf.run();
        } catch(Exception ex) {
            view.showError(ex.toString());
            ex.printStackTrace();
        }
        view.addToOutput(" ok\n");
    }

    public void requestFocus() {
        view.requestFocus();
    }

    class InternalOutputStream implements ForthOutputStream {
        @Override
        public void putObject(Object o) {
            if (o == null) {
                view.addToOutput("null");
            } else {
                view.addToOutput(o.toString());
            }
        }
    }
}
