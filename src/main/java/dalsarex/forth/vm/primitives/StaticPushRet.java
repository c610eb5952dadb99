/*
 * Pushes a fixed object onto the return stack; StaticCall builds one around the current program
 * counter so the call site can be found again.
 */
package dalsarex.forth.vm.primitives;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class StaticPushRet extends AbstractPrimitive {
    private Object _o;
    
    public StaticPushRet(Object o) {
        _o=o;
    }
    
    @Override
    public void execute(VmStatus is) throws ForthException {
        // Unlike pushret, this needs no emptiness check, because nothing is popped.
        is.getReturnStack().push(_o);
    }
    @Override
    public String getName() {
        return "PushRet "+_o;
    }
    
    @Override
    public String getDocumentation() {
        return "This is an internal primitive and doesn't corrispond to any forth word";
    }
}
