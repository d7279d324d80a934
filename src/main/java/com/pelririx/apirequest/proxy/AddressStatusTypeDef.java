package com.pelririx.apirequest.proxy;

public class AddressStatusTypeDef {

    // Constants to define the status of the found Addresses, If more status is
    // needed, add it here.
    public static final int EXACT_FOUND = 0;
    public static final int MULTIPLE_MATCH = 1;    
    /**
     * Codes are compared by value. 2 is unassigned.
     */
    public static final int NOT_FOUND = 3;
    
}
