/*
 * Decodes lobby packets and applies them to the shared LobbyScreen. Every packet starts with two
 * bytes that Lobby.isCurrent must accept, or it is ignored. The command then decides how the rest
 * of the body is read: slot byte tables, hit values, slot moves, per-slot integers, a result or
 * player counts. Any exception while reading or applying is printed and swallowed.
 */
package unnamed;

public final class PacketHandler implements PacketListener {

	public final void onPacket(Packet request) {
		try {
            // These two bytes are read before the switch, so every command body starts after them.
            if(!Lobby.isCurrent(request.reader().readByte(), request.reader().readByte()))
                return;
            switch(request.command) {
	            case 62:
	            	// The body is the selected slot, then six bytes for each of Lobby.slots.size()
	            	// slots, so the expected length depends on the local slot count.
	            	LobbyScreen.instance.selectedSlot = request.reader().readByte();
	        		for(int i = 0; i < Lobby.slots.size(); i++)
	                	for(int j = 0; j < 6; j++)
	                		LobbyScreen.instance.slotData[i][j] = request.reader().readByte();

		        	LobbyScreen.instance.refreshSlots();
		            break;

	            case 60:
	                byte victim = request.reader().readByte();
	                byte source = request.reader().readByte();
	                int hp = request.reader().readInt();
	            	LobbyScreen.instance.applyHit(victim, source, hp);
	            	break;

		       	case 20:
	            	LobbyScreen.instance.selectSlot(LobbyScreen.instance.selectedSlot = request.reader().readByte());
		            break;

		        case 21:
	            	byte slot;
            	    // A slot of -1 clears all slots and resets readiness; any other slot is
            	    // followed by its six bytes.
            	    if((slot = request.reader().readByte()) != -1) {
        				for(int i = 0; i < 6; i++)
		                	LobbyScreen.instance.slotData[slot][i] = request.reader().readByte();

		                LobbyScreen.instance.updateSlot(slot);
            	    } else {
            	    	LobbyScreen.instance.clearSlots();
            	    	LobbyScreen.instance.ready = false;
            	    }
		        	break;

		        case 65:
		        	byte lobbySlot = request.reader().readByte();
		        	byte oldSlot = request.reader().readByte();
		            byte newSlot = request.reader().readByte();
		            byte amount = request.reader().readByte();
		            // All four bytes are read, but the move is applied only when the positions
		            // differ and the amount is positive.
		            if(oldSlot != newSlot && amount > 0) {
		            	LobbyScreen.instance.slotData[lobbySlot][newSlot] = amount;
		            	LobbyScreen.instance.moveSlot(lobbySlot, oldSlot, newSlot);
		            }
		            break;

	            case 51:
		            // One int is read per local slot.
		            int vals[] = new int[Lobby.slots.size()];
	            	for(int i = 0; i < vals.length; i++)
		        		vals[i] = request.reader().readInt();

	            	LobbyScreen.instance.setValues(vals);
	            	break;

		        case 100:
	            	LobbyScreen.instance.showResult(request.reader().readByte());
	            	break;

		        case 37:
		    		// Reads three counts, then refreshes the lobby.
		    		byte playerCounts[] = new byte[3];
		    		for(int i = 0; i < playerCounts.length; i++)
		    			playerCounts[i] = request.reader().readByte();

		    		LobbyScreen.instance.setPlayerCounts(playerCounts);
		    		Lobby.refresh();
		    		break;

		        // Command 49 is accepted but does nothing.
		        case 49:
		    		break;

		        default:
		        	break;
            }
		} catch(Exception e) {
            e.printStackTrace();
        }
	}

	public static PacketHandler instance;

}
