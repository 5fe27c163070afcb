/*
 * Final class with no members, so it holds no values.
 */
package app.base;

public final class Constants {
}
