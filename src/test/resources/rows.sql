insert into t_pmdc_doclibname values (1,'A',10),(2,'B',20),(3,'C',30),(4,'D',40);
insert into t_pmdc_authorgentry values (2,10);
insert into t_pmdc_docdirectory values (100,1,null),(200,2,null),(300,3,null),(400,4,null);
insert into t_pmdc_docitem values (50,1001,100,'pipe plan',null,null,'F-1','C','1'),(50,1002,200,'it''s valve',null,null,'F-2','C','1'),
	(60,1003,400,'pump',null,null,'F-3','C','1'),(70,1004,300,'pipe map',null,null,'F-4','C','1'),(70,1005,400,'cable',null,null,'F-5','C','1');
insert into t_pmdc_doclibapply values (50,'C'),(60,'A');
insert into t_pmdc_collectrecord values (1004,300,'F-4','C','1'),(1005,400,'F-5','C','1');
insert into t_pmdc_docborrow values (80,7,'2000-01-01','2999-12-31','C'),(81,7,'2000-01-01','2000-12-31','C');
insert into t_pmdc_borrowlistentry values (80,1004,3,300),(81,1005,4,400);
