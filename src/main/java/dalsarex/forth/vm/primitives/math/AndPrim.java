/*
 * Pops two integers and pushes the Forth flag -1 when both are nonzero, else 0, so 6 3 gives -1
 * and 5 0 gives 0; it is a logical, not bitwise, and.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class AndPrim extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer right = (Integer)is.getDataStack().pop();
		final Integer left = (Integer)is.getDataStack().pop();
		if ( right != 0 && left != 0 ) {
			is.getDataStack().push( -1 );
		} else {
			is.getDataStack().push( 0 );
		}		
	}

	@Override
	public String getName() {
		return "and";
	}

}
