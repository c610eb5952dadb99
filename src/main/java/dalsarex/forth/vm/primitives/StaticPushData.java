/*
 * Literal instruction that pushes the same object, given at construction, onto the data stack
 * every time it runs.
 */
package dalsarex.forth.vm.primitives;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class StaticPushData extends AbstractPrimitive {
    /**
     * The same reference is pushed on every execution; getName shows it through string
     * concatenation.
     */
    private Object _i;
    
    public StaticPushData(Object i) {
        _i=i;
    }
    
    @Override
    public void execute(VmStatus is) throws ForthException {
        is.getDataStack().push(_i);
    }
    @Override
    public String getName() {
        return "Push "+_i;
    }
    
    @Override
    public String getDocumentation() {
        return "This is an internal primitive and doesn't corrispond to any forth word";
    }
}
