/*
 * Click event from an address list row. It records which side (LEFT or RIGHT) was tapped, the row
 * position and the AccountAddress at that row. All three are final and set at construction.
 */
package pl.zallavan.model.events.uievent;

import pl.zallavan.model.entities.account.AccountAddress;

public class OnAddressListItemClickEvent {

    public enum ElementSide {
        LEFT, RIGHT
    }

    public final ElementSide side;
    public final int position;
    public final AccountAddress accountAddress;

    public OnAddressListItemClickEvent(ElementSide clickedSide, int itemPosition, AccountAddress accountAddress) {
        this.side = clickedSide;
        this.position = itemPosition;
        this.accountAddress = accountAddress;
    }
}
