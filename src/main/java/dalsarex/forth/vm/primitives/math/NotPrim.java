/*
 * Pops an integer and pushes the flag -1 when it is 0 and 0 otherwise, so any nonzero value, not
 * just -1, maps to 0.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class NotPrim extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer value = (Integer)is.getDataStack().pop();
		if ( value == 0 ) {
			is.getDataStack().push(-1);
		} else {
			is.getDataStack().push(0);
		}
	}

	@Override
	public String getName() {
		return "not";
	}

}
