package pl.zallavan.model.entities;

import java.io.Serializable;

/**
 * The "Inspirations" object of InspirationsResponse. Nothing in this version reads its content.
 */
public class Inspirations implements Serializable {
}
