/*
 * Gson-mapped shop survey with a raw int state that getState turns into the State enum.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountShopSurvey implements Serializable {
    @SerializedName("State")
    public int state;

    @SerializedName("Url")
    public String url;

    public State getState() {
        return State.parseInt(state);
    }

    public enum State {
        ACTIVE(1),
        WAITING(2),
        REVIEWED(3),
        HIDDEN(4);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan of the four constants. An unmatched id, such as the 0 left by an absent
         * field, falls back to HIDDEN rather than throwing.
         */
        public static State parseInt(int id) {
            for (State type : State.values()) {
                if (type.getValue() == id) {
                    return type;
                }
            }
            return HIDDEN;
        }
    }
}
