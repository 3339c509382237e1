/*
 * Subtype of FAMAException that callers can catch on its own; both constructors only pass an
 * optional message up.
 */
package es.us.isa.FAMA.Exceptions;

public class FAMAParameterException extends FAMAException{

    private static final long serialVersionUID = -933234655213985094L;

    public FAMAParameterException() {
        super();
    }
    
    public FAMAParameterException(String exp){
        super(exp);
    }
}
