/*
 * Compile-time word for else: it reserves one cell for a jump over the else branch and records
 * that cell on the control stack so that then can patch it.
 */
package dalsarex.forth.vm.primitives.cflow;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.StackMarker;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.sys.Comment;

public class ElsePrim extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        if (!is.isCompiling()) {
            throw new ForthException("\"else\" is valid only in compiler mode");
        }

        // The marker holds the reserved cell's address; then turns that cell into a jump to the
        // end and points the if branch at the cell after it.
        is.getControlStack().add(new StackMarker("else", is.getHere()));
        // A Comment fills the cell until then replaces it, and here moves past it so the else body
        // compiles afterward.
        is.getCurrentMemory().store(is.getHere(), new Comment("else here"));
        is.setHere(is.getHere()+1);        
    }
    @Override
    public String getName() {
        return "else";
    }
    
    @Override
    public boolean isImmediate() {
        return true;
    }
    
    @Override
    public String getDocumentation() {
        return "immediate\n"+
            "This will start the else brench for the \"if\" control structure. Please see \"if\" and \"then\"";
    }
}
