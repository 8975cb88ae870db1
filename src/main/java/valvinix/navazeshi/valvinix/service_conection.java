/*
 * Declares service_conection as a public class with no fields or methods of its own.
 */
package valvinix.navazeshi.valvinix;

public class service_conection {
}
