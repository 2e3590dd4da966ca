/*
 * Immutable base of the old filters: type, id and name are set once in the constructor and only
 * read through getters. Cloneable lets subclasses copy a filter.
 */
package pl.zallavan.model.oldentities;

import java.io.Serializable;

/**
 * Base of the old search filters: the filter's type (e.g. "SingleChoice", "Price"), id and
 * display name.
 */
public class Filter implements Cloneable, Serializable {

    protected final String type;
    protected final String id;
    protected final String name;

    public Filter(String type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Shallow copy; subclasses with lists copy those themselves.
     */
    @Override
    protected Object clone() {
        try {
            // Object.clone cannot throw here because the class implements Cloneable, so the catch
            // only turns the checked exception into an error.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
