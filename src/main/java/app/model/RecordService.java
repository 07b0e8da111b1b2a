/*
 * Declares a Binder-style service interface, since it extends IInterface, for operations on
 * records. Most methods take the ExtendedRecord they act on. Only the methods that return a value
 * declare RemoteException; the void methods declare none.
 */
package app.model;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RecordService extends IInterface {
   void applyChanges(TimedRecord timed, ExtendedRecord extended);
   List searchItems(String endpoint, String branchId, String divisionCode, boolean originValue) throws RemoteException;
   void saveSettings(Bundle settings, ExtendedRecord extended);
   /**
    * Returns a raw List, so callers must cast its elements themselves.
    */
   List listEntries(String highTierPrice, String lowTierPrice, ExtendedRecord classifier) throws RemoteException;
   void resume(ExtendedRecord extended);
   void pause(ExtendedRecord extended);
   void stop(ExtendedRecord extended);
   void start(ExtendedRecord extended);
   String fetchToken(ExtendedRecord extended) throws RemoteException;
   BundleHolder openStream(ExtendedRecord extended) throws RemoteException;
   void deliverNotice(CameraUpdateRecord cameraUpdate, ExtendedRecord extended);
   byte[] getManifest(TimedRecord timed, String targetDir) throws RemoteException;
   List getEvents(Bundle settings, ExtendedRecord extended) throws RemoteException;
   void clearData(ExtendedRecord extended);
   List findMatches(String alertTime, String intervalValue, boolean originTag, ExtendedRecord extended) throws RemoteException;
   List queryRecords(String filter, String sortOrder, String limitValue) throws RemoteException;
   /**
    * The first parameter is a long even though it is named stringValue. Only targetValue,
    * unusedString and startValue are Strings.
    */
   void scheduleAlarm(long stringValue, String targetValue, String unusedString, String startValue);
   void refresh(ExtendedRecord extended);
   /**
    * Pairs a PlaceRecord with the ExtendedRecord it belongs to.
    */
   void reportResult(PlaceRecord place, ExtendedRecord extended);
   void archive(ExtendedRecord extended);
}
