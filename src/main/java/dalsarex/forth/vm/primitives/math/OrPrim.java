/*
 * Pops two integers and pushes 0 only when both are zero, otherwise -1; so 0 4 gives -1, and the
 * result is a flag rather than a bitwise or.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class OrPrim extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer right = (Integer)is.getDataStack().pop();
		final Integer left = (Integer)is.getDataStack().pop();
		if ( right == 0 && left == 0 ) {
			is.getDataStack().push( 0 );
		} else {
			is.getDataStack().push( -1 );
		}
	}

	@Override
	public String getName() {
		return "or";
	}

}
