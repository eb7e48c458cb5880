/*
 * Holds the audit record of one export: the account, the view name and context, and when the
 * export started and finished. The constructor fills every field. It takes the account from
 * UserInfoUtil and the view name from the given context, so a null context fails in the
 * constructor. toString renders all fields, which PostExportHandler logs by default.
 */
package com.zoho.yali.core.export;

import com.zoho.yali.core.auth.UserInfoUtil;
import com.zoho.yali.core.view.ViewContext;

public class ExportAuditModel {
    /**
     * The defaults "" and -1 mark values that are unset until the constructor or a setter runs.
     */
    private String viewName = "";
    private long startTime = -1;
    private long exportedTime = -1;
    private long accountID = -1;
    private ViewContext viewContext = null;
    
    public ExportAuditModel(long startTime, long endTime, ViewContext viewContext){
        super();
        setAccountID(UserInfoUtil.getAccountID());
        setStartTime(startTime);
        setViewContext(viewContext);
        setViewName(viewContext.viewName());
        // The constructor's endTime argument is stored as the exported time.
        setExportedTime(endTime);
    }

    public String toString() {
        return "ExportAuditModel{" +
                "viewName='" + viewName + '\'' +
                ", startTime=" + startTime +
                ", exportedTime=" + exportedTime +
                ", accountID=" + accountID +
                ", viewContext=" + viewContext +
                '}';
    }

    public String getViewName(){
        return this.viewName;
    }

    public long getStartTime(){
        return this.startTime;
    }

    public long getExportedTime(){
        return this.exportedTime;
    }

    public long getAccountID(){
        return this.accountID;
    }

    public ViewContext getViewContext(){
        return this.viewContext;
    }

    public void setViewName(String viewName){
        this.viewName = viewName;
    }

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }
    public void setExportedTime(long exportedTime){
        this.exportedTime = exportedTime;
    }

    public void setAccountID(long accountID){
        this.accountID = accountID;
    }

    public void setViewContext(ViewContext viewContext){
        this.viewContext = viewContext;
    }
}
