/*
 * Holds the result of address validation: a status code from AddressStatusTypeDef and the matched
 * stops. The street-name and number arrays are set only by the four-argument constructor and are
 * null otherwise.
 */
package com.pelririx.apirequest.proxy;

import com.telenav.j2me.datatypes.Stop;

public class AddressStatus {
    private int addressStatusType;
    private Stop[] addresses;
    private String streetName[];
    private String number[];

    public AddressStatus(int type, Stop[] data) {
        addressStatusType = type;
        addresses = data;
    }
    
    public AddressStatus(int type, Stop[] data, String streetName_vc[], String number_vc[]) {
        addressStatusType = type;
        addresses = data;
        streetName = streetName_vc;
        number = number_vc;
    }

    public int getStatus() {
        return addressStatusType;
    }

    public Stop[] getAddresses() {
        return addresses;
    }
    public String[] getStreetName() {
        return streetName;
    }
    public String[] getNumber() {
        return number;
    }
 
    /**
     * Returns null instead of throwing when there are no stops or the index is out of range.
     */
    public Stop getAddressAt(int index) {
        if ((addresses == null) || (addresses.length == 0)) {
            return null;
        }

        if ((index < 0) || (index >= addresses.length)) {
            return null;
        } else {
            return addresses[index];
        }
    }


}
