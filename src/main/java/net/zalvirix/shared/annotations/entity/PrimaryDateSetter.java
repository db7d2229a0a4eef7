package net.zalvirix.shared.annotations.entity;

/**
 * Gives the current date in the form its store keeps.
 */
public interface PrimaryDateSetter {
    <T> T getNewDateValue();
}
