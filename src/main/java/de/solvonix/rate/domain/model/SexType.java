/*
 * Two data-free subclasses, MALE and FEMALE, each with a shared INSTANCE; only the runtime class
 * distinguishes them.
 */
package de.solvonix.rate.domain.model;

public abstract class SexType {
  public SexType() {}

  public static final class MALE extends SexType {
    public static final MALE INSTANCE = new MALE();
    public MALE() {
    }
  }

  public static final class FEMALE extends SexType {
    public static final FEMALE INSTANCE = new FEMALE();
    public FEMALE() {
    }
  }
}
