/*
 * Unchecked base exception that can be built with or without a message.
 */
package es.us.isa.FAMA.Exceptions;

public class FAMAException extends RuntimeException{
    
    private static final long serialVersionUID = -3168454711864110789L;

    public FAMAException() {
        super();
    }

    public FAMAException(String exp){
        super(exp);
    }
}
