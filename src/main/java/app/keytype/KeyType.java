package app.keytype;

import java.io.Serializable;

/**
 * Key type, identified by its string value.
 *
 */
public final class KeyType implements Serializable {


	private static final long serialVersionUID = 1L;


	public static final KeyType EC = new KeyType("EC");


	public static final KeyType RSA = new KeyType("RSA");


	public static final KeyType OCT = new KeyType("oct");


	public static final KeyType OKP = new KeyType("OKP");


	/**
	 * The associated string value.
	 */
	public final String value;


	/**
	 * Creates a new key type.
	 *
	 * @param value The string value. Must not be {@code null}.
	 */
	public KeyType(final String value) {

		if (value == null) {
			throw new IllegalArgumentException("The key type value must not be null");
		}

		this.value = value;
	}


	/**
	 * Parses a key type from the specified string.
	 *
	 * <p>Note: For known values the matching constant is returned.
	 *
	 * @param s The string to parse. Must not be {@code null}.
	 *
	 * @return The key type.
	 */
	public static KeyType parse(final String s) {

		if (s == null) {
			throw new IllegalArgumentException("The key type to parse must not be null");
		}

		if (s.equals(EC.value)) {
            return EC;
        }

		else if (s.equals(RSA.value)) {
            return RSA;
        }

		else if (s.equals(OCT.value)) {
            return OCT;
        }

		else if (s.equals(OKP.value)) {
            return OKP;
        }

		else {
            return new KeyType(s);
        }
    }

	
	/**
	 * Compares this key type for equality with the specified object.
	 *
	 * @param object The object to compare. May be {@code null}.
	 *
	 * @return {@code true} if the specified object is a key type with the
	 *         same string value, else {@code false}.
	 */
	@Override
	public boolean equals(final Object object) {

		return object instanceof KeyType && value.equals(object.toString());
	}


	/**
	 * Returns the hash code of this key type.
	 *
	 * @return The hash code.
	 */
	@Override
	public int hashCode() {

		return value.hashCode();
	}


	/**
	 * Returns the key type as a string.
	 *
	 * @return The key type string.
	 */
	@Override
	public String toString() {
		return value;
	}
}
