/*
 * Compiled call to a fixed address: it saves the current program counter on the return stack and
 * then sets the counter to the target, so a later return can resume from the saved value.
 */
package dalsarex.forth.vm.primitives;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class StaticCall extends AbstractPrimitive {
    /**
     * Target address fixed at construction; getName and getDestination also report it.
     */
    private int _xt;
    
    public StaticCall(int xt) {
        _xt=xt;
    }
    
    @Override
    public void execute(VmStatus is) throws ForthException {
        // The save must come before the jump, because the jump overwrites the program counter
        // being saved.
        new StaticPushRet(is.getProgramCounter()).execute(is);
        new StaticJump(_xt).execute(is);
    }
    @Override
    public String getName() {
        return "call "+_xt;
    }
    @Override
    public String getDocumentation() {
        return "This is an internal primitive and doesn't corrispond to any forth word";
    }

    public int getDestination() {
        return _xt;
    }
}
