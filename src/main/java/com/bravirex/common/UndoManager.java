/*
 * Keeps a linear undo/redo history of text edits, where each entry records a field name, the value
 * it held before the edit, and a position. Edits are pushed onto the undo stack through
 * recordChange or recordIfChanged, and a new edit clears the redo stack. undo and redo move one
 * entry between the two stacks, and listeners hear about it through a stack-change callback and a
 * value callback. Both stacks can be written to and read back from an Android Bundle as parcelable
 * lists. Every method passes through Raldavio on entry and on failure.
 */
package com.bravirex.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

@TypeMark(container=-1448330021796408100L, clazz=-1448330021796408100L, user=true)
public class UndoManager {

	/**
	 * When set, each method passes its arguments to Raldavio on entry. The catch blocks log the
	 * same way and rethrow, so exceptions still reach the caller.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;
	/**
	 * When set, the catch blocks in this class report the throwable to Raldavio before rethrowing
	 * it.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;

static {
	// Registers this class with Raldavio once, when the class is loaded.
	Raldavio.onClass(UndoManager.class);
}
/**
 * Holds the edits that can be undone, with the newest on top; undo pops from here.
 */
@FieldMark(field=-3741163752241171333L)
	private Stack<Change> undoStack;

	/**
	 * Holds entries taken off the undo stack; any newly recorded edit empties it.
	 */
	@FieldMark(field=848776193189042559L)
private Stack<Change> redoStack;

	/**
	 * Listeners are kept in the order they were added, and the same listener may be added twice.
	 * Adding or removing a listener from inside a callback changes the list during its for-each
	 * loop, so the ArrayList iterator throws ConcurrentModificationException.
	 */
	@FieldMark(field=2159268741301985208L)
private List<UndoManagerListener> listeners;
	
	@MethodMark(method=1765006593287720008L)
public UndoManager() {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(3687910594584982755L,null);
		undoStack = new Stack<Change>();
		redoStack = new Stack<Change>();
		listeners = new ArrayList<UndoManagerListener>();
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,3687910594584982755L,null);
			throw t;
		}
	}
	@MethodMark(method=113770261290318255L)
private void notifyListeners() {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(-151464885855749865L,this);
		// Sends only the stack-change signal, because recording an edit reports no particular
		// value.
		for(UndoManagerListener l: listeners) {
			l.onStacksChanged();
		}
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,-151464885855749865L,this);
			throw t;
		}
	}
	
	@MethodMark(method=-968731425726789392L)
private void notifyChange(Change c) {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(-3429191467663332592L,this,c);
		for(UndoManagerListener l: listeners) {
			l.onStacksChanged();
			// The value passed is looked up after the stack has moved, so it is not always
			// c.oldValue. For example, with undo entries [title:"", title:"a"], undo pops
			// title:"a", and the lookup then finds title:"" and reports "". A later redo pushes
			// the entry back and reports "a".
			l.onChange(c.name, findLatestValue(c.name), c.position);
		}
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,-3429191467663332592L,this,c);
			throw t;
		}
	}
	
	// Value of the most recent undo entry for the given name, or "" if there is none
	@MethodMark(method=-1916791605002349257L)
private String findLatestValue(String field) {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(845527716254720367L,this,field);
		// Scans from the top so that the newest entry wins. With [title:"a", body:"x",
		// title:"ab"], the lookup for "title" returns "ab".
		for(int i = undoStack.size() - 1 ; i >= 0; i--) {
			if(undoStack.get(i).name.equals(field)) {
				return undoStack.get(i).oldValue;
			}
		}
		return "";
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,845527716254720367L,this,field);
			throw t;
		}
	}
	@MethodMark(method=-378257419628534160L)
public void addListener(UndoManagerListener listener) {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(1266516184012427776L,this,listener);
		listeners.add(listener);
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,1266516184012427776L,this,listener);
			throw t;
		}
	}
	@MethodMark(method=1737621843506915805L)
public void removeListener(UndoManagerListener listener) {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(-1185633639697176747L,this,listener);
		// Removes only the first matching registration.
		listeners.remove(listener);
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,-1185633639697176747L,this,listener);
			throw t;
		}
	}
	
	@MethodMark(method=-4803835470698028128L)
public void recordChange(String field, String oldValue, int position) {
		try {
			// A null field still reaches this logging call but is discarded on the next line.
			if(parametersEnabled) Raldavio.printlnParameters(-1274582641144818576L,this,field,oldValue,new Integer(position));
		if (field == null) return;
		// A new edit forks the history, so entries that could have been redone are dropped.
		redoStack.clear();
		undoStack.push(new Change(field, oldValue, position));
		notifyListeners();
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,-1274582641144818576L,this,field,oldValue,new Integer(position));
			throw t;
		}
	}
	
	@MethodMark(method=-3484264200623928197L)
public void recordIfChanged(String field, String oldValue, int position) {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(-173016216841515021L,this,field,oldValue,new Integer(position));
		if (field == null) return;
		// Skips the push when oldValue equals the newest stored value for this field. The lookup
		// returns "" for a field not yet recorded, so a first call with "" records nothing. A null
		// oldValue throws NullPointerException here.
		if (oldValue.equals(findLatestValue(field))) return;
		
		redoStack.clear();
		undoStack.push(new Change(field, oldValue, position));
		
		notifyListeners();
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,-173016216841515021L,this,field,oldValue,new Integer(position));
			throw t;
		}
	}

	@MethodMark(method=1967761595371098780L)
public void undo() {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(-1835745965886851060L,this);
		// Stack.pop throws EmptyStackException when nothing is left to undo, and the catch block
		// rethrows it.
		Change c = undoStack.pop();
		redoStack.push(c);
		notifyChange(c);
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,-1835745965886851060L,this);
			throw t;
		}
	}
	@MethodMark(method=1959947158325695968L)
public void redo() {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(-1835590263964797056L,this);
		// As in undo, this pop throws EmptyStackException on an empty stack, so check canRedo
		// first.
		Change c = redoStack.pop();
		undoStack.push(c);
		notifyChange(c);
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,-1835590263964797056L,this);
			throw t;
		}
	}
	@MethodMark(method=3186346714637604840L)
public boolean canRedo() {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(1823030156117842840L,this);
		return redoStack.size() > 0;
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,1823030156117842840L,this);
			throw t;
		}
	}
	
	@MethodMark(method=-2670527685569877056L)
public void restoreState(Bundle inState) {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(5809451549120746528L,this,inState);
		// Restore undo stack from incoming bundle
		undoStack.clear();
		// Stack iterates from bottom to top, and saveState copies it in that order, so addAll
		// rebuilds the same top. A key that is absent gives null, and that stack stays empty. A
		// null Bundle throws. No listener is notified after a restore.
		ArrayList<Change> undoChanges = inState.getParcelableArrayList("undo");
		if(undoChanges != null){
			undoStack.addAll(undoChanges);
		}
		// Restore redo stack from incoming bundle
		redoStack.clear();
		ArrayList<Change> redoChanges = inState.getParcelableArrayList("redo");
		if(redoChanges != null){
			redoStack.addAll(redoChanges);
		}
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,5809451549120746528L,this,inState);
			throw t;
		}
	}
	
	@MethodMark(method=3196306196191987968L)
public boolean hasRepeatedName() {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(1830752858474875648L,this);
		Set<String> used = new HashSet<String>();
		// Returns true as soon as any field name appears a second time. For example, [title, body,
		// title] returns true and [title, body] returns false.
		for(int i = undoStack.size() - 1; i >= 0; i--) {
			String fieldName = undoStack.get(i).name;
			if(used.contains(fieldName)){
				return true;
			}else{
				used.add(fieldName);
			}
		}
		return false;
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,1830752858474875648L,this);
			throw t;
		}
	}
	
	@MethodMark(method=-4111588612079942403L)
public void saveState(Bundle outState) {
		try {
			if(parametersEnabled) Raldavio.printlnParameters(4490399858109587205L,this,outState);
		// Store the state of the undo stack into the outgoing bundle
		outState.putParcelableArrayList("undo", new ArrayList<Change>(undoStack));
		// Store the state of the redo stack into the outgoing bundle
		outState.putParcelableArrayList("redo", new ArrayList<Change>(redoStack));
		}catch(Throwable t){
			if(exceptionEnabled) Raldavio.printlnException(t,4490399858109587205L,this,outState);
			throw t;
		}
	}
	
	@TypeMark(container=3402184508602591432L, clazz=3402184508602591432L, user=true)
public interface UndoManagerListener {
		@MethodMark(method=1370709832249056888L)
		void onStacksChanged();
		@MethodMark(method=-2289249822756536259L)
		void onChange(String fieldName, String oldValue, int position);
	};
	
	/**
	 * One recorded edit. Its fields are public so the manager reads them directly.
	 */
	@TypeMark(container=-3939864719947814112L, clazz=-3939864719947814112L, user=true)
private static class Change implements Parcelable {

		@ParametersEnabled
		private static boolean parametersEnabled;
		@ExceptionEnabled
		private static boolean exceptionEnabled;

static {
	try {
		Raldavio.onClass(Change.class);
		if(parametersEnabled) Raldavio.printlnParameters(1306105219292752593L,null);
		// CREATOR is final, so it is assigned exactly once, here. Android's Parcel looks up this
		// static field by name to rebuild Change objects.
		CREATOR = new ChangeCreator();
	}catch(Throwable t){
		if(exceptionEnabled) Raldavio.printlnException(t,1306105219292752593L,null);
		throw t;
	}
}
@FieldMark(field=-2900198444050481952L)
		public String name;
		
		@FieldMark(field=-38503772974051616L)
public String oldValue;
		@FieldMark(field=2658837491522325253L)
public int position;
		@FieldMark(field=-1852108972899249685L)
public static final Creator<Change> CREATOR;

		@TypeMark(container=-52892397807058845L, clazz=-3939864719947814112L, user=true)
static final class ChangeCreator implements Parcelable.Creator<Change> {

			@ParametersEnabled
			private static boolean parametersEnabled;
			@ExceptionEnabled
			private static boolean exceptionEnabled;

static {
	Raldavio.onClass(ChangeCreator.class);
}
@MethodMark(method=1615653728076952161L)
ChangeCreator() {
			}
			@MethodMark(method=3569534810449102968L)
@Override
			public Change createFromParcel(Parcel in) {
					try {
						if(parametersEnabled) Raldavio.printlnParameters(-2185044651464009472L,this,in);
				return new Change(in);
				}catch(Throwable t){
					if(exceptionEnabled) Raldavio.printlnException(t,-2185044651464009472L,this,in);
					throw t;
				}
			}
			@MethodMark(method=1294720075820608647L)
@Override
			public Change[] newArray(int size) {
					try {
						if(parametersEnabled) Raldavio.printlnParameters(2380064336002098645L,this,size);
				// The array comes back with every element null, as Parcel expects before it fills
				// it.
				return new Change[size];
				}catch(Throwable t){
					if(exceptionEnabled) Raldavio.printlnException(t,2380064336002098645L,this,new Integer(size));
					throw t;
				}
			}
		};
		
		@MethodMark(method=470051140639841199L)
public Change(String name, String oldValue, int position) {
			init(name, oldValue, position);
		}

		/**
		 * Both constructors share this method, so fresh and unparceled entries are set up the same
		 * way.
		 */
		private void init(String name, String oldValue, int position) {
			try {
				if(parametersEnabled) Raldavio.printlnParameters(322067234983942444L,null,name,oldValue,new Integer(position));
		this.name = name;
		this.oldValue = oldValue;
		this.position = position;
		}catch(Throwable t){
				if(exceptionEnabled) Raldavio.printlnException(t,322067234983942444L,null,name,oldValue,new Integer(position));
				throw t;
			}
		}
		@MethodMark(method=2272687715882419935L)
@Override
public int describeContents() {
				try {
					if(parametersEnabled) Raldavio.printlnParameters(-5364907973463609908L,this);
			// Zero means no special objects such as file descriptors are written.
			return 0;
			}catch(Throwable t){
					if(exceptionEnabled) Raldavio.printlnException(t,-5364907973463609908L,this);
					throw t;
				}
			}
		@MethodMark(method=1404192200456920112L)
@Override
		public void writeToParcel(Parcel dest, int flags) {
				try {
					if(parametersEnabled) Raldavio.printlnParameters(411343048803299725L,this,dest,new Integer(flags));
			// The write order is name, oldValue, position. Change(Parcel) must read in exactly
			// this order, or the fields are read back wrongly.
			dest.writeString(name);
			dest.writeString(oldValue);
			dest.writeInt(position);
			}catch(Throwable t){
					if(exceptionEnabled) Raldavio.printlnException(t,411343048803299725L,this,dest,new Integer(flags));
					throw t;
				}
			}
		@MethodMark(method=-206820081837883096L)
public Change(Parcel in) {
				try {
					if(parametersEnabled) Raldavio.printlnParameters(-1587993151461272849L,null,in);
			// Java evaluates arguments left to right, so the two readString calls take name and
			// then oldValue, matching writeToParcel.
			init(in.readString(), in.readString(), in.readInt());
			}catch(Throwable t){
					if(exceptionEnabled) Raldavio.printlnException(t,-1587993151461272849L,null,in);
					throw t;
				}
			}
	};
}
