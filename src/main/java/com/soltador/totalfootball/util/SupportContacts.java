/*
 * Support email addresses kept as one shared public array with a single entry.
 */
package com.soltador.totalfootball.util;

public class SupportContacts {

    public static final String SUPPORT_EMAILS[] = new String[] {
            "support@company.example",
    };
}
