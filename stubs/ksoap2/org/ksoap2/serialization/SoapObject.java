// Stand-in for ksoap2, which no registry here serves: only what WebHelper calls.
package org.ksoap2.serialization;

/**
 * A request element: the operation's name in its namespace, without parameters.
 */
public class SoapObject {

    final String namespace;

    final String name;

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }
}
