package de.solvonix.rate.domain.model.questions;

import java.io.Serializable;

/**
 * Supported media types.
 */
public abstract class MediaType implements Serializable {

	public MediaType() {
	}

	/**
	 * Video media type.
	 */
	public static final class VIDEO extends MediaType {
		/**
		 * Compare kinds with instanceof, because public constructors and deserialization can
		 * create other instances.
		 */
		public static final VIDEO INSTANCE = new VIDEO();
	}

	/**
	 * Photo media type.
	 */
	public static final class PHOTO extends MediaType {
		public static final PHOTO INSTANCE = new PHOTO();
	}
}
