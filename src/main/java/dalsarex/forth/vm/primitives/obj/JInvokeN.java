/*
 * Calls a Java method by reflection: execute pops the argument count, method name and receiver,
 * then the arguments, and finds the method by exact runtime argument classes or, failing that, by
 * name and arity. When the receiver's class is private or protected, the two helpers walk up to a
 * public superclass or interface declaring the same signature, so the call goes through a
 * reachable type. The result is pushed, and failures become ForthException.
 */
package dalsarex.forth.vm.primitives.obj;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class JInvokeN extends AbstractPrimitive {

	/**
	 * Checks the class's own modifiers; private or protected can only be set on nested classes,
	 * and a public method invoked through them is not reachable.
	 */
	static private boolean isPrivateOrProtected( Class<?> t ) {
		return (t.getModifiers() & Modifier.PRIVATE) != 0 ||
			   (t.getModifiers() & Modifier.PROTECTED) != 0;  
	}

	/**
	 * True only when getMethod finds a public method with exactly these parameter classes; a
	 * SecurityException is printed and counted as not found.
	 */
	static private boolean classHasMethod( Class<?> t, String name, Class<?>[] args ) {
		try {
			t.getMethod( name, args );
			return true;
		} catch ( SecurityException ex ) {
			ex.printStackTrace();
			return false;
		} catch ( NoSuchMethodException ex ) {
			return false;
		}
	}
	
	@Override
	public void execute(final VmStatus is) throws ForthException {
		// The count is on top, then the name, then the receiver, with the arguments beneath them.
		final Integer nArgs = (Integer)is.getDataStack().pop();
		final String methodName = (String)is.getDataStack().pop();
		final Object destinationObj = is.getDataStack().pop();
			
		if ( destinationObj == null ) {
			throw new ForthException("Can't invoke method on null object");
		}
		
		Class<?>[] argsClasses = new Class[ nArgs ];
		Object[] args = new Object[ nArgs ];
		// Fills from the last slot down because the last argument is nearest the top; with nArgs 2
		// and stack a b, b goes into slot 1.
		for( int i=args.length-1; i>=0; --i ) {
			args[i] = is.getDataStack().pop();
			// A null has no runtime class, so Object is used, which the exact lookup matches only
			// against a parameter declared as Object.
			if ( args[i] == null ) { argsClasses[i] = Object.class; }
			else argsClasses[i] = args[i].getClass();
		}
		
		try {
			Class<?> t = destinationObj.getClass();
			Method m = null;
			
			try {
				// Exact lookup needs runtime classes equal to the declared ones, so a method
				// taking int or Object misses here for an Integer argument.
				m = t.getMethod( methodName, argsClasses );
			} catch ( NoSuchMethodException nsm ) {
				// Try to find another method ignoring the argument classes specified
				Method [] methods = t.getMethods();
				// Takes the first public method with this name and arity in getMethods order;
				// whether the arguments fit is left to invoke.
				for( int i=0; i<methods.length; ++i ) {
					if ( methods[i].getName().equals( methodName ) &&
						 methods[i].getParameterTypes().length == nArgs ) {
						 m = methods[i];
						 break;
					}
				}
				if ( m == null ) {
					throw new ForthException( "Can't find method name \""+methodName+"\" in class \""+t+"\" for \""+nArgs+" formal parameters." );
				}
				// Switching to the declared types makes the supertype search below look for the
				// chosen method's signature.
				for( int i=0; i<m.getParameterTypes().length; ++i ) {
					argsClasses[i] = m.getParameterTypes()[i];
				}
			}
			
			while ( isPrivateOrProtected( t ) && !t.equals(Object.class) ) {
				// Check if there is a public method on the superclass with the same parameters
				if ( classHasMethod( t.getSuperclass(), methodName, argsClasses ) ) {
					t = t.getSuperclass();
					m = t.getMethod( methodName, argsClasses );
				} else {
					// Check if there is a public method on the implemented interfaces with the same parameters
					Class<?> before = t;
					Class<?>[] interf = t.getInterfaces();
					for( int i=0; i<interf.length; ++i ) {
						if ( classHasMethod( interf[i], methodName, argsClasses ) ) {
							t = interf[i];
							m = t.getMethod( methodName, argsClasses );
							break;
						}
					}
					// No public supertype declares it: the loop ends and invoke reports the access error.
					if ( t == before ) break;
				}
			}
			// invoke unboxes and widens arguments as needed; a void method returns null, which is
			// pushed like any other result.
			is.getDataStack().push( m.invoke(destinationObj, args) );
		} catch ( InvocationTargetException e ) {
			// Unwraps the exception thrown inside the called method, so the Forth error carries
			// that cause rather than the reflective wrapper.
			throw new ForthException( e.getTargetException() );
		} catch (Exception e) {
			throw new ForthException( e );
		}
		
	}
	
	@Override
	public String getName() {
		return "jinvoken";
	}
	
	@Override
	public String getDocumentation() {
		return "( arg1...argn destobj methodName n-args -- obj )\n" +
			   "Invoke a java method using the arguments passed.\n" +
			   "The method will be invocated on the destination object passed.";
	}

}
