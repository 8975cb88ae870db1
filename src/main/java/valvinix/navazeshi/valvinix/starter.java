/*
 * Declares starter as a public class with no fields or methods of its own.
 */
package valvinix.navazeshi.valvinix;

public class starter {
}
