/*
 * Creates a Java object by reflection: pops the argument count and class name, then the arguments,
 * loads the class by name and picks a public constructor by exact runtime argument classes or else
 * by arity. The new instance is pushed; any failure, including an unknown class name, becomes
 * ForthException.
 */
package dalsarex.forth.vm.primitives.obj;

import java.lang.reflect.Constructor;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class JNewN extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer nArgs = (Integer)is.getDataStack().pop();
		final String className = (String)is.getDataStack().pop();		
	
		Object[] args = new Object[nArgs];
		// The last argument is nearest the top, so slots fill from the end to keep arg1 first.
		for( int i=args.length-1; i>=0; --i ) { 
			args[i] = is.getDataStack().pop(); 
		}

		try {
			Class<?> t = Class.forName(className);
			Constructor<?> cons = null;
			
			try {
				Class<?>[] argsClasses = new Class[nArgs];
				for( int i=0; i<args.length; ++i ) {
					// A null has no runtime class, so it is looked up as Object.
					if ( args[i] == null ) argsClasses[i] = Object.class;
					else argsClasses[i] = args[i].getClass();
				}
				
				cons = t.getConstructor(argsClasses);
			} catch ( NoSuchMethodException nse ) {
				// Try to match the number of formal parameters
				Constructor<?>[] constructors = t.getConstructors();
				// There is no break, so when several public constructors share the arity, the last
				// one getConstructors lists wins.
				for( int i=0; i<constructors.length; ++i ) {
					if ( constructors[i].getParameterTypes().length == nArgs ) {
						cons = constructors[i];
					}
				}
			}
			
			if ( cons == null ) {
				throw new ForthException("Can't find constructor for class \""+t+"\" and \""+nArgs+"\" formal parameters");
			}
			
			is.getDataStack().push( cons.newInstance(args) );
		} catch ( Exception e ) {
			throw new ForthException(e);
		}
	}

	@Override
	public String getName() {
		return "jnewn";
	}

	@Override
	public String getDocumentation() {
		return "( arg1...argn classname n-args -- obj )\n" +
			   "Create a new java class using a constructor with\n" +
			   "the specified arguments";
	}
	
}
