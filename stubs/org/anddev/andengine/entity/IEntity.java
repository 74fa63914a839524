/* Stand-in for AndEngine (GLES1)'s IEntity: the type of the entity tree; Entity is its one implementation. */
package org.anddev.andengine.entity;

public interface IEntity {
	void attachChild(IEntity pEntity);
}
