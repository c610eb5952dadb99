/*
 * Compile-time word for if: it reserves a placeholder cell for the conditional branch and leaves
 * an if marker on the control stack for then.
 */
package dalsarex.forth.vm.primitives.cflow;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.StackMarker;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.sys.Comment;

public class IfPrim extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        if (!is.isCompiling()) {
            throw new ForthException("\"if\" is valid only in compiler mode");
        }

        // The marker is recorded before here advances, so it points at the placeholder itself;
        // then later stores a StaticJumpZero there.
        is.getControlStack().add(new StackMarker("if", is.getHere()));
        // Without advancing here, the branch body would overwrite the placeholder cell.
        is.getCurrentMemory().store(is.getHere(), new Comment("if here"));
        is.setHere(is.getHere()+1);        
    }
    @Override
    public String getName() {
        return "if";
    }
    
    @Override
    public boolean isImmediate() {
        return true;
    }
    
    @Override
    public String getDocumentation() {
        return "immediate\n"+
            "The if control structure. Also see \"else\" and \"then\"";
    }
}
