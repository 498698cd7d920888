create table t_pmdc_doclibname (fid bigint, fname varchar, fuseorgid bigint);
create table t_pmdc_authorgentry (fid bigint, fauthorgid bigint);
create table t_pmdc_authuserentry (fid bigint, fauthuserid bigint);
create table t_pmdc_docdirectory (fid bigint, fdoclibnameid bigint, fcatalogno varchar);
create table t_pmdc_docitem (fid bigint, fentryid bigint, fgroupid bigint, fname varchar, fsourcebillno varchar, fsourcebill varchar, ffileno varchar, fstatus char, fenable char);
create table t_pmdc_collectrecord (fdocitemid bigint, fgroupid bigint, ffileno varchar, fstatus char, fenable char);
create table t_pmdc_doclibapply (fid bigint, fbillstatus char);
create table t_pmdc_docborrow (fid bigint, fborrowuser bigint, fbegindate date, fenddate date, fbillstatus char);
create table t_pmdc_borrowlistentry (fid bigint, fdocitemid bigint, fdoclib bigint, fdocdirectory bigint);
